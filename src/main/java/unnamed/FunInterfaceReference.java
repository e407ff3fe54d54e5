/*
 * Kotlin function reference of arity 1 whose identity is only the wrapped interface class. equals
 * and hashCode compare only referenceClass, toString prints the class name after "fun interface",
 * and getReflected always throws, so no KFunction can be obtained.
 */
package unnamed;

import java.io.Serializable;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KFunction;

/**
 * Reference to the constructor of a fun interface.
 */
@SinceKotlin(version = "1.7")
public class FunInterfaceReference extends FunctionReference implements Serializable {
	public final Class referenceClass;

	public FunInterfaceReference(Class referenceClass) {
		super(1);
		this.referenceClass = referenceClass;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FunInterfaceReference)) return false;

		FunInterfaceReference that = (FunInterfaceReference) o;

		// Ignores every inherited field, so two instances for the same class are equal whatever
		// else they hold.
		return referenceClass.equals(that.referenceClass);
	}

	@Override
	public int hashCode() {
		return referenceClass.hashCode();
	}

	@Override
	public KFunction getReflected() {
		throw new UnsupportedOperationException("Functional interface constructor does not support reflection");
	}

	@Override
	public String toString() {
		return "fun interface " + referenceClass.getName();
	}
}
