package type.util;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

/**
 * Helpers for getting the Java class behind a {@link KClass}.
 *
 * @see ClassBasedDeclarationContainer
 */
public abstract class ClassUtils {

    /**
     * Returns the Java class of the given class type, with primitive types replaced by their wrapper classes.
     *
     * @param type The class type
     * @return A class object
     */
    public static final Class getBoxedClass(KClass type) {
        // Throws ClassCastException when type is not a ClassBasedDeclarationContainer.
        Class clazz = (Class) ((ClassBasedDeclarationContainer) type).getJClass();

        // Non-primitive classes, including primitive array classes like int[], come back
        // unchanged.
        if (clazz.isPrimitive()) {
            switch (clazz.getName()) {
                case "boolean":
                    clazz = Boolean.class;
                    break;
                case "byte":
                    clazz = Byte.class;
                    break;
                case "char":
                    clazz = Character.class;
                    break;
                case "double":
                    clazz = Double.class;
                    break;
                case "float":
                    clazz = Float.class;
                    break;
                case "int":
                    clazz = Integer.class;
                    break;
                case "long":
                    clazz = Long.class;
                    break;
                case "short":
                    clazz = Short.class;
                    break;
                // Class.isPrimitive counts void, so it is mapped to Void.class like the others.
                case "void":
                    clazz = Void.class;
                    break;
            }
        }
        return clazz;
    }

    /**
     * Returns the Java class of the given class type.
     *
     * @param type The class type
     * @return A class object
     */
    public static final Class getRawClass(KClass type) {
        // Same cast as getBoxedClass, but primitives stay primitive, e.g. int.class.
        Class clazz = (Class) ((ClassBasedDeclarationContainer) type).getJClass();
        return clazz;
    }

}
