// Stand-in for JetBrains Anko's appcompat-v7 helpers (org.jetbrains.anko.appcompat.v7; no registry here serves it).
package org.jetbrains.anko.appcompat.v7

import androidx.appcompat.widget.Toolbar

fun Toolbar.setNavigationIconResource(resId: Int) = setNavigationIcon(resId)
