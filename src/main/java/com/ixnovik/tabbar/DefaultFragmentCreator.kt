/*
 * Reflectively instantiates the fragment class named by the tag through its no-argument
 * constructor.
 */
package com.ixnovik.tabbar

import androidx.fragment.app.Fragment

val defaultFragmentCreator: (String) -> Fragment = { tag ->
    Class.forName(tag).getConstructor().newInstance() as Fragment
}
