package unnamed;

public class KFunctionReference extends CallableReference {

    public KFunctionReference(int arity, DeclarationContainer owner, String name, String signature) {
        // The owner is cast to ClassContainer, so any other DeclarationContainer throws
        // ClassCastException. The flags argument is 0 for a PackageContainer owner and 1
        // otherwise.
        super(arity, BaseCallableReference.NO_RECEIVER, ((ClassContainer) owner).getJavaClass(), name, signature, !(owner instanceof PackageContainer) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public KFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, BaseCallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public KFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
