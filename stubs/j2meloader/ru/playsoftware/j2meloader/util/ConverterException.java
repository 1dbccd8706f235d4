// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.util.ConverterException (not served): the
// failure an install of a J2ME app reports.
package ru.playsoftware.j2meloader.util;

public class ConverterException extends Exception {
    public ConverterException(String message) {
        super(message);
    }
}
