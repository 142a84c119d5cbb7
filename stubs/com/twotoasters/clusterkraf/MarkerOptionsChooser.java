// Stand-in for Two Toasters' Clusterkraf (map marker clustering), which no registry serves: the members the app calls.
package com.twotoasters.clusterkraf;

import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Lets the app style the marker of each cluster before it is added.
 */
public interface MarkerOptionsChooser {

    void choose(MarkerOptions markerOptions, ClusterPoint clusterPoint);
}
