/*
 * Plain link record (rel, href, method); the nested List collects links, and ServerResponse wraps
 * a Link.List.
 */
package pl.com.ralmetra.centauros.basic.model;

import java.util.ArrayList;

public class Link {

    String rel;
    String href;
    String method;

    public static class List extends ArrayList<Link> {

    }

    public static class ServerResponse extends BaseServerResponse<List> {

    }
}
