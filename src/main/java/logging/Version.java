/*
 * Supplies a fixed version string and prints it when run directly.
 */
package logging;

public class Version {
    public static String getVersion() {
        return "4.12";
    }

    public static void main(String[] args) {
        System.out.println(getVersion());
    }
}
