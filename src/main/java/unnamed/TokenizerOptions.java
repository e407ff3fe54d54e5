package unnamed;

import androidx.annotation.RequiresApi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The tokenizer settings.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@RequiresApi(16)
public @interface TokenizerOptions {

    /**
     * Tokenizer name.
     */
    String tokenizer() default "simple";

    /**
     * Tokenizer args.
     */
    String[] tokenizerArgs() default {};
}
