/*
 * Stand-in for SectionTitleProvider of futuremind's recyclerview-fastscroll (not served by a registry):
 * an adapter that names the section of a position, shown in the fast scroller's bubble.
 */
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
