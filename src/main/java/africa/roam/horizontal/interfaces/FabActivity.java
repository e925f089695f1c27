package africa.roam.horizontal.interfaces;

import com.github.clans.fab.FloatingActionMenu;

/**
 * An activity that holds the floating action menu its fragments hide and show on scroll.
 */
public interface FabActivity {
    FloatingActionMenu getFabMenu();
}
