// Stand-in for ASMProbeHelp of the Analysys analytics SDK (com.analysys), which no registry here serves.
// The program calls these probes from click handlers and fragment callbacks; this plain stand-in lets those
// calls run and records nothing: there is no analytics service here (see AnalysysAgent).
package com.analysys.allgro.plugin;

public final class ASMProbeHelp {

    private static final ASMProbeHelp INSTANCE = new ASMProbeHelp();

    private ASMProbeHelp() {
    }

    public static ASMProbeHelp getInstance() {
        return INSTANCE;
    }

    public void trackViewOnClick(Object view, boolean hasTrackClickAnn) {
    }

    public void trackListView(Object parent, Object view, int position, boolean hasTrackClickAnn) {
    }

    public void trackTabLayout(Object listener, Object tab, boolean hasTrackClickAnn) {
    }

    public void onFragmentViewCreated(Object fragment, Object view, Object savedInstanceState, boolean hasTrackPvAnn) {
    }

    public void trackFragmentResume(Object fragment, boolean hasTrackPvAnn) {
    }

    public void trackFragmentPause(Object fragment, boolean hasTrackPvAnn) {
    }

    public void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser, boolean hasTrackPvAnn) {
    }

    public void trackOnHiddenChanged(Object fragment, boolean hidden, boolean hasTrackPvAnn) {
    }
}
