package com.rallavel.main.utils.clazz;

public class ClassUtils {

    public static String getPackageName(Class clazz) {
        String fullyQualifiedName = clazz.getName();
        int lastDot = fullyQualifiedName.lastIndexOf('.');

        if (lastDot == -1) { // default package
            return "";
        }

        return fullyQualifiedName.substring(0, lastDot);
    }

    /**
     * Built from getName, so a nested class keeps its "Outer$Inner" form. A name without a dot is
     * returned whole.
     */
    public static String getClassName(Class clazz) {
        String FQClassName = clazz.getName();
        int firstChar;
        firstChar = FQClassName.lastIndexOf('.') + 1;
        if (firstChar > 0) {
            FQClassName = FQClassName.substring(firstChar);
        }
        return FQClassName;
    }

    public static String getFullClassName(Class clazz) {
        return clazz.getName();
    }

    /**
     * Walks superclasses only, never interfaces, up to Object, which every class is of. Interfaces
     * and primitives have no superclass, so the walk ends there with false.
     */
    public static boolean isOfType(Class test, Class type) {
        if (test == null)
            return false;
        else if (test.equals(Object.class))
            return type.equals(Object.class);
        else
            return (test.equals(type)) || isOfType(test.getSuperclass(), type);
    }
}
