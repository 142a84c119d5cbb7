/*
 * Generic server reply carrying a typed value plus lists of success, info, warning and error
 * messages, matching boolean flags, and relative links. The class only exposes getters and a
 * multi-line toString. Nested subclasses fix the type argument for common payloads.
 */
package pl.com.ralmetra.centauros.basic.model;

import java.util.List;

public class BaseServerResponse<T> {

    /**
     * This is the nested Link.List type, not the imported java.util.List used by the message
     * fields.
     */
    private Link.List relativeLinks;
    /**
     * No code in this class assigns these fields, so the lists read null and the flags read false
     * until something outside the class fills them.
     */
    private List<String> successes;
    private List<String> infos;
    private List<String> warnings;
    private List<String> errors;
    private boolean isRelativeLink;
    private boolean isSuccess;
    private boolean isInfo;
    private boolean isWarning;
    private boolean isError;
    private T value;

    /**
     * Concrete subclasses put the type argument into the class signature, where
     * getGenericSuperclass can still read it at runtime despite erasure.
     */
    public static class BooleanBaseServerResponse extends BaseServerResponse<Boolean> {
    }

    public static class IntBaseServerResponse extends BaseServerResponse<Integer> {
    }

    public static class StringBaseServerResponse extends BaseServerResponse<String> {
    }

    public static class StringListBaseServerResponse extends BaseServerResponse<java.util.List<String>> {

    }

    public static class IntListBaseServerResponse extends BaseServerResponse<java.util.List<Integer>> {

    }

    public T getValue() {
        return value;
    }

    public boolean isError() {
        return isError;
    }

    public boolean isWarning() {
        return isWarning;
    }

    public boolean isInfo() {
        return isInfo;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isRelativeLink() {
        return isRelativeLink;
    }

    public List<String> getErrors() {
        return errors;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    public List<String> getInfos() {
        return infos;
    }

    public List<String> getSuccesses() {
        return successes;
    }

    public Link.List getRelativeLinks() {
        return relativeLinks;
    }

    @Override
    public String toString() {
        // Every field after the first is prefixed with a newline, so a printed response shows one
        // field per line.
        return "BaseServerResponse{" +
                "relativeLinks=" + relativeLinks +
                "\n, successes=" + successes +
                "\n, infos=" + infos +
                "\n, warnings=" + warnings +
                "\n, errors=" + errors +
                "\n, isRelativeLink=" + isRelativeLink +
                "\n, isSuccess=" + isSuccess +
                "\n, isInfo=" + isInfo +
                "\n, isWarning=" + isWarning +
                "\n, isError=" + isError +
                "\n, value=" + value +
                "\n}";
    }
}
