/*
 * Holds the values that describe a curl: the start, current and modified drag positions, the
 * diameter and two radii, and two lines. All of them are readable and writable by the snake_case
 * property names handled here. Nothing here derives one value from another or keeps them
 * consistent; for example, setting curl_diameter leaves curl_radius unchanged, so a writer must
 * update the related values itself.
 */
package app.render;

public final class CurlState extends PropertyHolder {

    /**
     * The Vector2 and Line fields keep the references they are assigned, so later changes to those
     * objects show through here.
     */
    public Vector2 dragPosition;
    public Vector2 startPosition;
    public Vector2 modifiedDragPosition;
    public double curlDiameter;
    public double curlRadius;
    public double normRadius;

    public Line curlLineA;
    public Line curlLineB;

    @Override
    public double setNumber(String name, double value, boolean handleProperties) {
        switch (name != null ? name : "") {
            case "curl_diameter":
                curlDiameter = value;
                return value;
            case "curl_radius":
                curlRadius = value;
                return value;
            case "norm_radius":
                normRadius = value;
                return value;
        }
        return super.setNumber(name, value, handleProperties);
    }

    @Override
    public Object getValue(String name, boolean throwErrors, boolean isCheck, boolean handleProperties){
        switch (name != null ? name : "") {
            case "curl_line_a":
                return curlLineA;
            case "curl_line_b":
                return curlLineB;
            case "curl_diameter":
                return curlDiameter;
            case "curl_radius":
                return curlRadius;
            case "norm_radius":
                return normRadius;
            case "drag_position":
                return dragPosition;
            case "start_position":
                return startPosition;
            case "modified_drag_position":
                return modifiedDragPosition;
        }
        return super.getValue(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public double getNumber(String name, boolean throwErrors, boolean handleProperties) {
        switch (name != null ? name : "") {
            case "curl_diameter":
                return curlDiameter;
            case "curl_radius":
                return curlRadius;
            case "norm_radius":
                return normRadius;
        }
        return super.getNumber(name, throwErrors, handleProperties);
    }

    @Override
    public Object setValue(String name, Object value, boolean handleProperties) {
        switch (name != null ? name : "") {
            case "curl_line_a":
                curlLineA = (Line)value;
                return value;
            case "curl_line_b":
                curlLineB = (Line)value;
                return value;
            case "curl_diameter":
                curlDiameter = Convert.toDouble(value);
                return value;
            case "curl_radius":
                curlRadius = Convert.toDouble(value);
                return value;
            case "norm_radius":
                normRadius = Convert.toDouble(value);
                return value;
            case "drag_position":
                dragPosition = (Vector2)value;
                return value;
            case "start_position":
                startPosition = (Vector2)value;
                return value;
            case "modified_drag_position":
                modifiedDragPosition = (Vector2)value;
                return value;
        }
        return super.setValue(name, value, handleProperties);
    }
    @Override
    public void declareProperties(PropertyWriter writer) {
        writer.add("norm_radius");
        writer.add("modified_drag_position");
        writer.add("curl_diameter");
        writer.add("curl_radius");
        writer.add("curl_line_b");
        writer.add("curl_line_a");
        writer.add("start_position");
        writer.add("drag_position");

        super.declareProperties(writer);

    }
}
