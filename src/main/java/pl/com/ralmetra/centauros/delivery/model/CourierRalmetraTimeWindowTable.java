/*
 * Turns a table of day columns and time rows into a list of days, each holding its hour slots.
 */
package pl.com.ralmetra.centauros.delivery.model;

import java.util.ArrayList;
import java.util.List;

public class CourierRalmetraTimeWindowTable {
    List<Column> columns;
    List<Row> rows;

    public RalmetraKurierDay prepareDay(Column col){
        RalmetraKurierDay kDay = new RalmetraKurierDay();
        kDay.setName(col.longName);
        kDay.setShortName(col.shortName);
        kDay.setId(col.id);
        kDay.setDate(col.date);
        return kDay;
    }

    public RalmetraKurierHour prepareHour(Day day, Row row){
        RalmetraKurierHour hour = new RalmetraKurierHour();
        // Availability comes from the day cell; every hour starts unselected.
        hour.setAvalaible(day.isAvailable);
        hour.setSelected(false);
        hour.setHour(row.formattedTimeFrom + " - " + row.formattedTimeTo);
        hour.setDate(day.formattedDate);
        hour.setAreaId(day.areaId);
        hour.setDayId(day.dayId);
        hour.setHourId(row.hourId);
        hour.setFormattedMaxDateTime(day.formattedMaxDateTime);
        return hour;
    }

    /**
     * For each column, gathers from every row the Day entries whose dayId equals the column's id.
     * Columns without a match are dropped, and order follows columns, then rows. Example: column
     * id 3 with rows "8:00 - 9:00" and "9:00 - 10:00", each holding a Day with dayId 3, yields one
     * day with two hours; column id 4 with no match yields nothing.
     */
    public List<RalmetraKurierDay> ralmetraKurierDays(){
        List<RalmetraKurierDay> days = new ArrayList<>();
        for(Column column : this.columns){
            RalmetraKurierDay kDay = prepareDay(column);

            for (Row row : this.rows) {
                for (Day day : row.getDays()) {
                    if (day.dayId == column.id) {
                        kDay.getRalmetraKurierHours().add(prepareHour(day, row));
                    }
                }
            }

            if(kDay.getRalmetraKurierHours().size() > 0) days.add(kDay);
        }
        return days;
    }
}
