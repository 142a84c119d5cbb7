/*
 * Holds a single review id; ServerResponse fixes BaseServerResponse's type argument to this class
 * in a concrete subclass.
 */
package pl.com.ralmetra.centauros.premiereProgram.model;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class CreateReviewResult {
    int reviewId;

    public int getReviewId() {
        return reviewId;
    }

    public static class ServerResponse extends BaseServerResponse<CreateReviewResult> {}
}
