/*
 * Builds a Media3 Tracks snapshot from a MappedTrackInfo and the selections made for each
 * renderer. buildFromSelections wraps each renderer's single selection, or none, in a list and
 * delegates to buildFromLists. That method emits one Tracks.Group for each mapped track group,
 * with its support levels and selected flags, then appends the unmapped groups with all-zero
 * support and nothing selected.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelection;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public abstract class TrackSelectionArrays {
    public static Tracks buildFromSelections(MappingTrackSelector.MappedTrackInfo mappingInfo, TrackSelection[] selections) {
        // Index i holds renderer i's selection, so the array needs at least as many entries as
        // there are renderers.
        List[] lists = new List[selections.length];

        for(int index = 0; index < selections.length; ++index) {
            TrackSelection selection = selections[index];
            // A null selection becomes an empty list, so none of that renderer's tracks count as
            // selected.
            lists[index] = selection != null ? ImmutableList.of(selection) : ImmutableList.of();
        }

        return buildFromLists(mappingInfo, lists);
    }

    public static Tracks buildFromLists(MappingTrackSelector.MappedTrackInfo mappingInfo, List[] lists) {
        ImmutableList.Builder<Tracks.Group> builder = new ImmutableList.Builder<>();

        int index;
        for(int rendererIndex = 0; rendererIndex < mappingInfo.getRendererCount(); ++rendererIndex) {
            TrackGroupArray trackGroups = mappingInfo.getTrackGroups(rendererIndex);
            // Must not be null for any renderer index; an empty list means nothing is selected.
            List list = lists[rendererIndex];

            for(int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
                TrackGroup group = trackGroups.get(groupIndex);
                boolean adaptive;
                // Any non-zero adaptive support marks the group as adaptive.
                if (mappingInfo.getAdaptiveSupport(rendererIndex, groupIndex, false) != 0) {
                    adaptive = true;
                } else {
                    adaptive = false;
                }

                int[] support = new int[group.length];
                boolean[] selected = new boolean[group.length];

                for(index = 0; index < group.length; ++index) {
                    support[index] = mappingInfo.getTrackSupport(rendererIndex, groupIndex, index);
                    boolean isSelected = false;
                    // A track counts as selected when some selection in the renderer's list is on
                    // this same group and contains the track index. For example, a selection
                    // covering tracks 0 and 2 of a three-track group gives {true, false, true}.
                    for(int i = 0; i < list.size(); ++i) {
                        final TrackSelection selection = (TrackSelection) list.get(i);
                        if(selection.getTrackGroup().equals(group) && selection.indexOf(index) != -1){
                            isSelected = true;
                            break;
                        }
                    }
                    selected[index] = isSelected;
                }

                builder.add(new Tracks.Group(group, adaptive, support, selected));
            }
        }

        TrackGroupArray unmappedGroups = mappingInfo.getUnmappedTrackGroups();

        for(index = 0; index < unmappedGroups.length; ++index) {
            TrackGroup group = unmappedGroups.get(index);
            int[] support = new int[group.length];
            // Support stays zero and selected stays false for groups that no renderer was mapped
            // to.
            Arrays.fill(support, 0);
            boolean[] selected = new boolean[group.length];
            builder.add(new Tracks.Group(group, false, support, selected));
        }

        // Groups appear renderer by renderer in mapping order, followed by the unmapped groups.
        return new Tracks(builder.build());
    }
}
