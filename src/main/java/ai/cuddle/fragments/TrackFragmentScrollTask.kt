package ai.cuddle.fragments

class TrackFragmentScrollTask(val fragment:TrackFragmentNew,val tag:Int):Runnable {
    override fun run() {
        if(tag == 0){
            if(fragment.scrollOffset!=0) {
                fragment.binding.scrollView?.let { scrollView ->
                    scrollView.C(0,fragment.scrollOffset)
                }
            }
            return
        }
        fragment.binding.let{binding ->
            binding.scrollView?.let { scrollView ->
                scrollView.C(0,0)
            }
            binding.trackList?.let { recyclerView ->
                recyclerView.j0(0)
            }
        }
    }
}
