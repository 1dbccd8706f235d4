// Stand-in for J2ME-Loader's javax.microedition.lcdui.Displayable (the J2ME runtime is not served):
// the type MicroActivityHost shows and switches; no member is called yet.
package javax.microedition.lcdui;

public abstract class Displayable {
}
