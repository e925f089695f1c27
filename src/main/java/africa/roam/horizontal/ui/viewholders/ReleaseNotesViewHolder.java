/*
 * Shows one release note row that switches between a summary view and the full note. The expanded
 * flag lives on the ReleaseNote, so bindView restores each recycled row through refreshExpansion.
 * A click toggles based on whether the note view is visible, and expand and collapse write the new
 * state back to the item.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.ReleaseNote;
import africa.roam.list.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ReleaseNotesViewHolder extends BaseViewHolder<ReleaseNote> implements View.OnClickListener {

    /**
     * noteView and summaryView receive the same note text; only their visibility differs.
     */
    private TextView noteView, summaryView, versionView;
    private ImageView expandArrow, collapseArrow;

    private ReleaseNote releaseNote;

    public ReleaseNotesViewHolder(View itemView) {
        super(itemView);

        noteView = (TextView) itemView.findViewById(R.id.text_note);
        summaryView = (TextView) itemView.findViewById(R.id.text_note_summary);
        versionView = (TextView) itemView.findViewById(R.id.text_version);
        collapseArrow = (ImageView) itemView.findViewById(R.id.image_arrow_contract);
        expandArrow = (ImageView) itemView.findViewById(R.id.image_arrow_expand);

        itemView.setOnClickListener(this);
    }

    /**
     * Writes the flag first, then shows the summary and the expand arrow and hides the full note
     * and the collapse arrow; expand does the mirror image.
     */
    private void collapse() {
        releaseNote.setExpanded(false);
        noteView.setVisibility(View.GONE);
        summaryView.setVisibility(View.VISIBLE);
        expandArrow.setVisibility(View.VISIBLE);
        collapseArrow.setVisibility(View.GONE);
    }

    private void expand() {
        releaseNote.setExpanded(true);
        noteView.setVisibility(View.VISIBLE);
        summaryView.setVisibility(View.GONE);
        expandArrow.setVisibility(View.GONE);
        collapseArrow.setVisibility(View.VISIBLE);
    }

    private void refreshExpansion() {
        if (releaseNote.isExpanded()) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public void onClick(View v) {
        // Decides from the note view's visibility rather than the flag; expand and collapse keep
        // the two in step.
        if (noteView.getVisibility() == View.VISIBLE) {
            collapse();
        } else {
            expand();
        }
    }

    @Override
    public void bindView(ReleaseNote item) {
        this.releaseNote = item;
        // Runs before the texts are set; the order does not matter because visibility and text are
        // independent.
        refreshExpansion();

        noteView.setText(item.getNote());
        summaryView.setText(item.getNote());
        versionView.setText(item.getVersion());
    }
}
