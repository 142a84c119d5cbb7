package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

/**
 * This class is used to determine user selected shelf types and
 * target groups for shelf-filtering.
 * Be sure to update the #equals() and #hashcode() methods in
 * subclasses if fields are changed.
 */
public abstract class ShelfSelectionHelper {

  private String mName;
  private boolean mSelected;


  public String getName() {
    return mName;
  }

  public void setName(String pName) {
    mName = pName;
  }

  public boolean isSelected() {
    return mSelected;
  }

  public void setSelected(boolean pSelected) {
    mSelected = pSelected;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("mName='").append(mName).append('\'');
    sb.append(", mSelected=").append(mSelected);
    // Closes the brace that a subclass opens in its own toString prefix.
    sb.append('}');
    return sb.toString();
  }

  /**
   * Equality compares only mName and ignores mSelected, so the selection state never affects
   * equals or hashCode. Because the check uses instanceof, a ShelfType and a TargetGroup with the
   * same name are equal.
   */
  @SuppressWarnings ("RedundantIfStatement")
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShelfSelectionHelper)) {
      return false;
    }

    final ShelfSelectionHelper that = (ShelfSelectionHelper) o;

    if (mName != null ? !mName.equals(that.mName) : that.mName != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals by hashing only the name. A null name hashes to 0.
    return mName != null ? mName.hashCode() : 0;
  }
}
