package pl.com.ralmetra.centauros.ble.model;

import java.util.ArrayList;
import java.util.Date;

/**
 * One beacon sighting: when it was seen, the beacon's name and its serial.
 */
public class BleLog {
    Date date;
    String name;
    String serial;

    public BleLog(Date date, String name, String serial) {
        this.date = date;
        this.name = name;
        this.serial = serial;
    }

    public Date getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    /** The sightings of one scanning session, oldest first. */
    public static class BleLogList extends ArrayList<BleLog> {
    }
}
