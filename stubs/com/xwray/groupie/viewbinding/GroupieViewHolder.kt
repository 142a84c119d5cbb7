// Stand-in for Groupie's view binding module (com.xwray:groupie-viewbinding), which no registry serves.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

open class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
