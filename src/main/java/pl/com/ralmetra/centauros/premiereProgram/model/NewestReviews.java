/*
 * Record with an evo id, a YouTube id and a list of further NewestReviews entries, so entries can
 * nest. The nested List gives ArrayList<NewestReviews> a concrete class name. The two response
 * classes wrap either one record or such a list in BaseServerResponse.
 */
package pl.com.ralmetra.centauros.premiereProgram.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class NewestReviews {
    int evoId;
    String youtubeId;
    /**
     * This List is the nested NewestReviews.List declared below, not java.util.List, which is not
     * imported.
     */
    List newestReviewsList;

    public int getEvoId() {
        return evoId;
    }

    public void setEvoId(int evoId) {
        this.evoId = evoId;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public List getNewestReviewsList() {
        return newestReviewsList;
    }

    public void setNewestReviewsList(List newestReviewsList) {
        this.newestReviewsList = newestReviewsList;
    }

    public static class List extends ArrayList<NewestReviews> {
    }

    public static class ServerResponse extends BaseServerResponse<NewestReviews> {
    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }
}
