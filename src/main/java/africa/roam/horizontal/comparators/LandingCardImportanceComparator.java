package africa.roam.horizontal.comparators;

import africa.roam.horizontal.ui.landing.LandingCard;

import java.util.Comparator;

/**
 * Orders landing cards by ascending importance, so the card with the lowest value comes first.
 */
public class LandingCardImportanceComparator implements Comparator<LandingCard> {
    @Override
    public int compare(LandingCard first, LandingCard second) {
        return Integer.compare(first.getImportance(), second.getImportance());
    }
}
