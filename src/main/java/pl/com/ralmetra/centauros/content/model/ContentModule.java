package pl.com.ralmetra.centauros.content.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a content page; a page carries its modules as a ContentModule.List.
 */
public class ContentModule implements Serializable {

    public static class List extends ArrayList<ContentModule> {
    }
}
