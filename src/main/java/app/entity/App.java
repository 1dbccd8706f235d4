package app.entity;

/** One installed J2ME application: a row of the "apps" table in the emulator folder's database. */
public class App {
    /** Row id (the table's rowid). */
    public int id;
    /** Name of the app's folder in the emulator's app folder; unique. */
    public String path;
    /** MIDlet-Name, MIDlet-Vendor and MIDlet-Version of its descriptor. */
    public String title;
    public String author;
    public String version;
}
