/*
 * Represents one bookable hour slot: label, date text, availability and selection flags, area, day
 * and hour ids, and a formatted max date-time. equals and hashCode use only the three ids, so a
 * slot toggled to selected still equals its unselected copy and hashes the same.
 */
package pl.com.ralmetra.centauros.delivery.model;

public class RalmetraKurierHour {
    String hour;
    String date;
    boolean avalaible;
    boolean selected;
    private int areaId;
    private int dayId;
    private int hourId;
    String formattedMaxDateTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals one of this class.
        if (o == null || getClass() != o.getClass()) return false;
        RalmetraKurierHour that = (RalmetraKurierHour) o;
        // Example: two slots with areaId 5, dayId 2, hourId 7 are equal even if one is selected
        // and the other is not.
        return areaId == that.areaId &&
                dayId == that.dayId &&
                hourId == that.hourId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getDate() {
        return date;
    }

    public int getDayId() {
        return dayId;
    }

    public String getFormattedMaxDateTime() {
        return formattedMaxDateTime;
    }

    public String getHour() {
        return hour;
    }

    public int getHourId() {
        return hourId;
    }

    @Override
    public int hashCode() {
        // Combines the same three ids as equals, so equal slots hash alike; ids 1, 2, 3 give
        // (1*31+2)*31+3 = 1026.
        int result = areaId;
        result = 31 * result + dayId;
        result = 31 * result + hourId;
        return result;
    }

    public boolean isAvalaible() {
        return avalaible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAvalaible(boolean avalaible) {
        this.avalaible = avalaible;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public void setFormattedMaxDateTime(String formattedMaxDateTime) {
        this.formattedMaxDateTime = formattedMaxDateTime;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setHourId(int hourId) {
        this.hourId = hourId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Omits formattedMaxDateTime.
        return "RalmetraKurierHour{" +
                "hour='" + hour + '\'' +
                ", date='" + date + '\'' +
                ", avalaible=" + avalaible +
                ", selected=" + selected +
                ", areaId=" + areaId +
                ", dayId=" + dayId +
                ", hourId=" + hourId +
                '}';
    }
}
