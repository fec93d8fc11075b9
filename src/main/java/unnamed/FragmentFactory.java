package unnamed;

/**
 * Loads fragment classes by name and creates them through their no-argument constructor.
 */
public final class FragmentFactory {
    public static Class<?> loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        return Class.forName(className, false, classLoader);
    }

    public Fragment instantiate(String className) {
        try {
            return (Fragment) loadClass(Fragment.class.getClassLoader(), className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
