/*
 * Serializable holder of one set id, with a getter and a setter.
 */
package pl.com.ralmetra.centauros.premiereProgram.model;

import java.io.Serializable;

public class SetOrder implements Serializable {
    int setId;

    public int getSetId() {
        return setId;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }
}
