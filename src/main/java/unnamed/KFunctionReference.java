/*
 * Kotlin function reference that forwards its arity, owner class, name, signature and flags to
 * FunctionReference. Only the third constructor binds a receiver; the others pass NO_RECEIVER.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class KFunctionReference extends FunctionReference {

    public KFunctionReference(int arity, KDeclarationContainer owner, String name, String signature) {
        // The owner is cast to ClassBasedDeclarationContainer, so any other KDeclarationContainer throws
        // ClassCastException. The flags argument is 0 for a KClass owner and 1
        // otherwise.
        super(arity, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    /**
     * Takes the owner Class and the flags directly, so no cast and no KClass check take place.
     */
    @SinceKotlin(version = "1.4")
    public KFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    /**
     * Same as the previous constructor, but with a bound receiver object in place of NO_RECEIVER.
     */
    @SinceKotlin(version = "1.4")
    public KFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
