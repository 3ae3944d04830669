package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class TrackSelectionArrays {
    public static TrackGroupArrayResult buildFromSelections(TrackMapper.MappingInfo mappingInfo, TrackChoice[] selections) {
        List[] lists = new List[selections.length];

        for(int index = 0; index < selections.length; ++index) {
            TrackChoice selection = selections[index];
            lists[index] = selection != null ? FixedList.of(selection) : FixedList.of();
        }

        return buildFromLists(mappingInfo, lists);
    }

    public static TrackGroupArrayResult buildFromLists(TrackMapper.MappingInfo mappingInfo, List[] lists) {
        FixedList.Builder builder = new FixedList.Builder();

        int index;
        for(int rendererIndex = 0; rendererIndex < mappingInfo.rendererCount(); ++rendererIndex) {
            TrackGroupList trackGroups = mappingInfo.trackGroups(rendererIndex);
            List list = lists[rendererIndex];

            for(int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
                TrackGroupItem group = trackGroups.get(groupIndex);
                boolean adaptive;
                if (mappingInfo.adaptiveSupport(rendererIndex, groupIndex, false) != 0) {
                    adaptive = true;
                } else {
                    adaptive = false;
                }

                int[] support = new int[group.length];
                boolean[] selected = new boolean[group.length];

                for(index = 0; index < group.length; ++index) {
                    support[index] = mappingInfo.trackSupport(rendererIndex, groupIndex, index);
                    boolean isSelected = false;
                    for(int i = 0; i < list.size(); ++i) {
                        final TrackChoice selection = (TrackChoice) list.get(i);
                        if(selection.getTrackGroup().equals(group) && selection.indexOf(index) != -1){
                            isSelected = true;
                            break;
                        }
                    }
                    selected[index] = isSelected;
                }

                builder.add(new TrackGroupArrayResult.Entry(group, adaptive, support, selected));
            }
        }

        TrackGroupList unmappedGroups = mappingInfo.unmappedTrackGroups();

        for(index = 0; index < unmappedGroups.length; ++index) {
            TrackGroupItem group = unmappedGroups.get(index);
            int[] support = new int[group.length];
            Arrays.fill(support, 0);
            boolean[] selected = new boolean[group.length];
            builder.add(new TrackGroupArrayResult.Entry(group, false, support, selected));
        }

        return new TrackGroupArrayResult(builder.build());
    }
}
