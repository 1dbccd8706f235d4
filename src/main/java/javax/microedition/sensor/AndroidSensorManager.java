/*
 * Maps a sensor name to a code: 1 for acceleration, else 0.
 */
package javax.microedition.sensor;

public class AndroidSensorManager {

    // Тип сенсора
    // 1 - сенсор ускорения, 0 - прочие
    public static int getSensorType(String value) {
        // Switching on a null string throws NullPointerException.
        switch (value) {
            case "acceleration":
                return 1;
        }
        return 0;
    }

}
