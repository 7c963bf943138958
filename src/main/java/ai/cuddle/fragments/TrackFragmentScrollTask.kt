/*
 * Scrolls a track fragment's views. Tag 0 restores the saved scroll offset, and any other tag
 * scrolls both the page scroll view and the track list back to the top.
 */
package ai.cuddle.fragments

class TrackFragmentScrollTask(val fragment:TrackFragmentNew,val tag:Int):Runnable {
    override fun run() {
        if(tag == 0){
            // An offset of 0 leaves nothing to restore, so no scroll is started; missing views are
            // skipped.
            if(fragment.scrollOffset!=0) {
                fragment.binding.orderedpageScroll?.let { scrollView ->
                    scrollView.smoothScrollTo(0,fragment.scrollOffset)
                }
            }
            return
        }
        fragment.binding.let{binding ->
            binding.orderedpageScroll?.let { scrollView ->
                scrollView.smoothScrollTo(0,0)
            }
            binding.trackview?.let { recyclerView ->
                recyclerView.scrollToPosition(0)
            }
        }
    }
}
