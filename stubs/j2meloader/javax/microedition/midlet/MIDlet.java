// Stand-in for the J2ME MIDlet as J2ME-Loader opens it (the J2ME runtime is not served): it names the jar's main class
// and is started, but runs none of its code.
package javax.microedition.midlet;

public class MIDlet {
    private final String mainClass;

    public MIDlet(String mainClass) {
        this.mainClass = mainClass;
    }

    public String getMainClass() {
        return mainClass;
    }

    public void start() {
    }
}
