package type.util;

import reflection.TypeRef;

import runtime.ClassRef;

/**
 * Helpers for getting the Java class behind a {@link TypeRef}.
 *
 * @see ClassRef
 */
public abstract class ClassUtils {

    /**
     * Returns the Java class of the given class type, with primitive types replaced by their wrapper classes.
     *
     * @param type The class type
     * @return A class object
     */
    public static final Class getBoxedClass(TypeRef type) {
        // Throws ClassCastException when type is not a ClassRef, or when getJavaClass returns
        // something other than a Class.
        Class clazz = (Class) ((ClassRef) type).getJavaClass();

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
    public static final Class getRawClass(TypeRef type) {
        // Same cast as getBoxedClass, but primitives stay primitive, e.g. int.class.
        Class clazz = (Class) ((ClassRef) type).getJavaClass();
        return clazz;
    }

}
