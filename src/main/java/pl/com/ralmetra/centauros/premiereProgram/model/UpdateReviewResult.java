/*
 * Holds one review id; ServerResponse fixes BaseServerResponse's type argument to this class.
 */
package pl.com.ralmetra.centauros.premiereProgram.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class UpdateReviewResult {
    int reviewId;

    public int getReviewId() {
        return reviewId;
    }

    public static class ServerResponse extends BaseServerResponse<UpdateReviewResult> {}
}
