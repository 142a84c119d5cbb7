/*
 * Carries the two results of a version check to the listener, and both flags stay false until they
 * are set.
 */
package pl.com.ralmetra.centauros.menu.model;

public class CheckVersionModel {
    boolean newVersionAvailable, critical;

    public boolean isNewVersionAvailable() {
        return newVersionAvailable;
    }

    public void setNewVersionAvailable(boolean newVersionAvailable) {
        this.newVersionAvailable = newVersionAvailable;
    }

    public boolean isCritical() {
        return critical;
    }

    public void setCritical(boolean critical) {
        this.critical = critical;
    }
}
