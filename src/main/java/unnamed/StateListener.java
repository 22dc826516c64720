/*
 * Callback set over StateObserver, with one method per StateOwner transition from attach through
 * detach.
 */
package unnamed;

public interface StateListener extends StateObserver {
    
    void onAttach(StateOwner owner);
    
    void onResume(StateOwner owner);
    
    void onPause(StateOwner owner);
    
    void onStop(StateOwner owner);
    
    void onDestroy(StateOwner owner);
    
    void onDetach(StateOwner owner);
}
