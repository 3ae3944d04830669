/*
 * Immutable track selection constraints for video, audio and text, plus per-track overrides and
 * disabled track types, built through the nested Builder. A Builder starts from fixed defaults,
 * from those defaults adjusted to a Context's captioning settings and display size, or from an
 * existing instance via assignFrom. The constructor reads every value through the Builder's static
 * getters and freezes the override map and disabled-type set as Guava immutable copies.
 * CaptionSelectionBehavior is a small value class with its own Builder; its DEFAULT instance seeds
 * the no-argument Builder. equals and hashCode cover the same 28 fields.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import androidx.media3.common.util.Util;

import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.view.accessibility.CaptioningManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * Immutable track selection constraints, created through a {@link Builder}.
 */
public class TrackSelectionParameters {

    /** A builder for {@link TrackSelectionParameters}. */
    public static class Builder {

        // Video
        public int maxVideoWidth;
        public int maxVideoHeight;
        public int maxVideoFrameRate;
        public int maxVideoBitrate;
        /**
         * The no-argument constructor never assigns the four minimum video fields, so they start
         * at Java's default of 0. The maxima start at Integer.MAX_VALUE.
         */
        public int minVideoWidth;
        public int minVideoHeight;
        public int minVideoFrameRate;
        public int minVideoBitrate;
        /**
         * Defaults to Integer.MAX_VALUE in both dimensions until setViewport or
         * setViewportFromContext runs.
         */
        public int viewportWidth;
        public int viewportHeight;
        public boolean viewportOrientationMayChange;
        /**
         * ImmutableList fields are only ever replaced, never changed in place, so assignFrom and
         * the outer constructor can share them by reference.
         */
        public ImmutableList preferredVideoMimeTypes;
        public int videoRoleFlags;
        // Audio
        public ImmutableList preferredAudioLanguages;
        public int audioRoleFlags;
        public int maxAudioChannelCount;
        public ImmutableList preferredAudioMimeTypes;
        public int maxAudioBitrate;
        // Text
        public CaptionSelectionBehavior captionBehavior;
        public ImmutableList preferredTextLanguages;
        public int textRoleFlags;
        public int disabledTextRoleFlags;
        // General
        public boolean forceLowestBitrate;
        public boolean forceHighestSupportedBitrate;
        public boolean allowVideoNonSeamlessAdaptiveness;
        public boolean allowMultipleAdaptiveSelection;

        /**
         * Mutable while building. The outer constructor copies both collections into an
         * ImmutableMap and an ImmutableSet, so later edits to the builder never reach instances
         * that were already built.
         */
        public HashMap selectionOverrides;
        public HashSet disabledTrackTypes;

        /**
         * Creates a builder with default initial values.
         */
        public Builder() {
            // Maxima and viewport start at Integer.MAX_VALUE, lists start empty, flags start at 0,
            // and booleans start false except viewportOrientationMayChange.
            maxVideoWidth = Integer.MAX_VALUE;
            maxVideoHeight = Integer.MAX_VALUE;
            maxVideoFrameRate = Integer.MAX_VALUE;
            maxVideoBitrate = Integer.MAX_VALUE;
            viewportWidth = Integer.MAX_VALUE;
            viewportHeight = Integer.MAX_VALUE;
            viewportOrientationMayChange = true;
            preferredVideoMimeTypes =  ImmutableList.of();
            videoRoleFlags = 0;
            preferredAudioLanguages =  ImmutableList.of();
            audioRoleFlags = 0;
            maxAudioChannelCount = Integer.MAX_VALUE;
            maxAudioBitrate = Integer.MAX_VALUE;
            preferredAudioMimeTypes =  ImmutableList.of();
            // Every no-argument builder points at the same DEFAULT object; this is fine to share
            // because its fields are final.
            captionBehavior = TrackSelectionParameters.CaptionSelectionBehavior.DEFAULT;
            preferredTextLanguages =  ImmutableList.of();
            textRoleFlags = 0;
            disabledTextRoleFlags = 0;
            forceLowestBitrate = false;
            forceHighestSupportedBitrate = false;
            allowVideoNonSeamlessAdaptiveness = false;
            allowMultipleAdaptiveSelection = false;
            // Each builder gets fresh collections, so two builders never share override or
            // disabled-type state.
            selectionOverrides = new HashMap<>();
            disabledTrackTypes = new HashSet<>();
        }

        /**
         * Creates a builder with default values adjusted to the captioning settings and the display
         * of the given context.
         *
         * @param context Any context.
         */
        public Builder(Context context) {
            // Defaults are set first. The two context steps below then overwrite only the text
            // role flags and text languages (when captioning is on) and the three viewport fields.
            this();
            setCaptioningFromContext(context);
            // Passes true, so a context-based builder always marks the viewport as allowed to
            // change orientation.
            setViewportFromContext(context, true);
        }

        /**
         * @param initialValues The {@link TrackSelectionParameters} from which the initial values of
         *     the builder are obtained.
         */
        public Builder(TrackSelectionParameters initialValues) {
            // Does not call this(). That works because assignFrom writes every field, including
            // fresh collection copies, so no default value survives.
            assignFrom(initialValues);
        }

        /** Creates the {@link TrackSelectionParameters} holding this builder's values. */
        public TrackSelectionParameters build() {
            // Each call builds a new instance from the builder's current state, so one builder can
            // produce several instances that differ.
            return new TrackSelectionParameters(this);
        }

        /** Overwrites all values of this builder with those of {@code initialValues}. */
        public final void assignFrom(TrackSelectionParameters initialValues) {
            maxVideoWidth = initialValues.maxVideoWidth;
            maxVideoHeight = initialValues.maxVideoHeight;
            maxVideoFrameRate = initialValues.maxVideoFrameRate;
            maxVideoBitrate = initialValues.maxVideoBitrate;
            minVideoWidth = initialValues.minVideoWidth;
            minVideoHeight = initialValues.minVideoHeight;
            minVideoFrameRate = initialValues.minVideoFrameRate;
            minVideoBitrate = initialValues.minVideoBitrate;
            viewportWidth = initialValues.viewportWidth;
            viewportHeight = initialValues.viewportHeight;
            viewportOrientationMayChange = initialValues.viewportOrientationMayChange;
            preferredVideoMimeTypes =  initialValues.preferredVideoMimeTypes;
            videoRoleFlags = initialValues.videoRoleFlags;
            preferredAudioLanguages =  initialValues.preferredAudioLanguages;
            audioRoleFlags = initialValues.audioRoleFlags;
            maxAudioChannelCount = initialValues.maxAudioChannelCount;
            maxAudioBitrate = initialValues.maxAudioBitrate;
            preferredAudioMimeTypes =  initialValues.preferredAudioMimeTypes;
            captionBehavior = initialValues.captionBehavior;
            preferredTextLanguages =  initialValues.preferredTextLanguages;
            textRoleFlags = initialValues.textRoleFlags;
            disabledTextRoleFlags = initialValues.disabledTextRoleFlags;
            forceLowestBitrate = initialValues.forceLowestBitrate;
            forceHighestSupportedBitrate = initialValues.forceHighestSupportedBitrate;
            allowVideoNonSeamlessAdaptiveness = initialValues.allowVideoNonSeamlessAdaptiveness;
            allowMultipleAdaptiveSelection = initialValues.allowMultipleAdaptiveSelection;
            // Copying into a new HashSet and HashMap gives the builder mutable collections.
            // Editing the source's ImmutableSet or ImmutableMap directly would throw
            // UnsupportedOperationException.
            disabledTrackTypes = new HashSet<>(initialValues.disabledTrackTypes);
            selectionOverrides = new HashMap<>(initialValues.selectionOverrides);
        }

        /**
         * Overwrites all values of this builder with those of {@code other}.
         */
        public Builder copyFrom(TrackSelectionParameters other) {
            // Same effect as assignFrom, but returns this so calls can be chained.
            assignFrom(other);
            return this;
        }

        /**
         * Sets the preferred text language and text role flags from the {@link CaptioningManager}
         * when captioning is enabled.
         *
         * @param context A {@link Context}.
         * @return This builder.
         */
        public Builder setCaptioningFromContext(Context context) {
            // On SDK levels below 23, the lookup runs only when the calling thread has a Looper;
            // otherwise the method returns with every field unchanged.
            if (Util.SDK_INT >= 23 || Looper.myLooper() != null) {
                CaptioningManager captioningManager =
                        (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
                // A missing service or disabled captioning leaves both text fields as they were.
                if (captioningManager != null && captioningManager.isEnabled()) {
                    // role flags applied while system captioning is enabled
                    textRoleFlags = 1088;
                    Locale preferredLocale = captioningManager.getLocale();
                    // When captioning is on but no locale is set, only textRoleFlags changes and
                    // the language list keeps its previous value.
                    if (preferredLocale != null) {
                        // Replaces the whole list with a single language tag instead of adding to
                        // it.
                        preferredTextLanguages =  ImmutableList.of(Util.getLocaleLanguageTag(preferredLocale));
                    }
                }
            }
            return this;
        }

        /**
         * Sets the viewport size and whether its orientation may change.
         */
        public Builder setViewport(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
            // No range checks are made: zero, negative or swapped values are stored exactly as
            // given.
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.viewportOrientationMayChange = viewportOrientationMayChange;
            return this;
        }

        /**
         * Sets the viewport size to the display size of the provided {@link Context}.
         *
         * @param context The context to obtain the display properties from.
         */
        public Builder setViewportFromContext(Context context, boolean viewportOrientationMayChange) {
            // Takes the current display mode size from Util.getCurrentDisplayModeSize, so the
            // result depends on the device's display at the time of the call.
            Point viewportSize = Util.getCurrentDisplayModeSize(context);
            return setViewport(viewportSize.x, viewportSize.y, /* viewportOrientationMayChange= */ viewportOrientationMayChange);
        }


        // Video Getters

        /** @see TrackSelectionParameters#maxVideoWidth */
        public static int getMaxVideoWidth(Builder instance) {
            // These static getters take the builder as an argument; the outer constructor reads
            // every builder field through them.
            return instance.maxVideoWidth;
        }

        /** @see TrackSelectionParameters#maxVideoHeight */
        public static int getMaxVideoHeight(Builder instance) {
            return instance.maxVideoHeight;
        }

        /** @see TrackSelectionParameters#maxVideoFrameRate */
        public static int getMaxVideoFrameRate(Builder instance) {
            return instance.maxVideoFrameRate;
        }

        /** @see TrackSelectionParameters#maxVideoBitrate */
        public static int getMaxVideoBitrate(Builder instance) {
            return instance.maxVideoBitrate;
        }

        /** @see TrackSelectionParameters#minVideoWidth */
        public static int getMinVideoWidth(Builder instance) {
            return instance.minVideoWidth;
        }

        /** @see TrackSelectionParameters#minVideoHeight */
        public static int getMinVideoHeight(Builder instance) {
            return instance.minVideoHeight;
        }

        /** @see TrackSelectionParameters#minVideoFrameRate */
        public static int getMinVideoFrameRate(Builder instance) {
            return instance.minVideoFrameRate;
        }

        /** @see TrackSelectionParameters#minVideoBitrate */
        public static int getMinVideoBitrate(Builder instance) {
            return instance.minVideoBitrate;
        }

        /** @see TrackSelectionParameters#viewportWidth */
        public static int getViewportWidth(Builder instance) {
            return instance.viewportWidth;
        }

        /** @see TrackSelectionParameters#viewportHeight */
        public static int getViewportHeight(Builder instance) {
            return instance.viewportHeight;
        }

        /** @see TrackSelectionParameters#viewportOrientationMayChange */
        public static boolean getViewportOrientationMayChange(Builder instance) {
            return instance.viewportOrientationMayChange;
        }

        /** @see TrackSelectionParameters#preferredVideoMimeTypes */
        public static ImmutableList getPreferredVideoMimeTypes(Builder instance) {
            return instance.preferredVideoMimeTypes;
        }

        /** @see TrackSelectionParameters#videoRoleFlags */
        public static int getVideoRoleFlags(Builder instance) {
            return instance.videoRoleFlags;
        }

        // Audio Getters

        /** @see TrackSelectionParameters#preferredAudioLanguages */
        public static ImmutableList getPreferredAudioLanguages(Builder instance) {
            return instance.preferredAudioLanguages;
        }

        /** @see TrackSelectionParameters#audioRoleFlags */
        public static int getAudioRoleFlags(Builder instance) {
            return instance.audioRoleFlags;
        }

        /** @see TrackSelectionParameters#maxAudioChannelCount */
        public static int getMaxAudioChannelCount(Builder instance) {
            return instance.maxAudioChannelCount;
        }

        /** @see TrackSelectionParameters#preferredAudioMimeTypes */
        public static ImmutableList getPreferredAudioMimeTypes(Builder instance) {
            return instance.preferredAudioMimeTypes;
        }

        /** @see TrackSelectionParameters#maxAudioBitrate */
        public static int getMaxAudioBitrate(Builder instance) {
            return instance.maxAudioBitrate;
        }

        // Text Getters

        /** @see TrackSelectionParameters#preferredTextLanguages */
        public static ImmutableList getPreferredTextLanguages(Builder instance) {
            return instance.preferredTextLanguages;
        }

        /** @see TrackSelectionParameters#textRoleFlags */
        public static int getTextRoleFlags(Builder instance) {
            return instance.textRoleFlags;
        }

        /** @see TrackSelectionParameters#disabledTextRoleFlags */
        public static int getDisabledTextRoleFlags(Builder instance) {
            return instance.disabledTextRoleFlags;
        }

        /** @see TrackSelectionParameters#captionBehavior */
        public static CaptionSelectionBehavior getCaptionBehavior(Builder instance) {
            return instance.captionBehavior;
        }

        // General Getters

        /**
         * @see TrackSelectionParameters#forceLowestBitrate
         */
        public static boolean isForceLowestBitrate(Builder instance) {
            return instance.forceLowestBitrate;
        }

        /**
         * @see TrackSelectionParameters#forceHighestSupportedBitrate
         */
        public static boolean isForceHighestSupportedBitrate(Builder instance) {
            return instance.forceHighestSupportedBitrate;
        }

        /**
         * @see TrackSelectionParameters#allowVideoNonSeamlessAdaptiveness
         */
        public static boolean isAllowVideoNonSeamlessAdaptiveness(Builder instance) {
            return instance.allowVideoNonSeamlessAdaptiveness;
        }

        /**
         * @see TrackSelectionParameters#allowMultipleAdaptiveSelection
         */
        public static boolean isAllowMultipleAdaptiveSelection(Builder instance) {
            return instance.allowMultipleAdaptiveSelection;
        }

        // Track Selection Overrides

        public static HashMap getSelectionOverrides(Builder instance) {
            // Returns the builder's live map, not a copy, so changes made through it are included
            // in the next build.
            return instance.selectionOverrides;
        }

        public static HashSet getDisabledTrackTypes(Builder instance) {
            // Returns the builder's live set, so additions made through it are included in the
            // next build.
            return instance.disabledTrackTypes;
        }

    }

    /** A value holding one int and two boolean preferences. */
    public static final class CaptionSelectionBehavior {

        /** Default instance built from a fresh {@link Builder}. */
        public static final TrackSelectionParameters.CaptionSelectionBehavior DEFAULT =
                new TrackSelectionParameters.CaptionSelectionBehavior.Builder().build();

        /**
         * priority, forced and defaultSelected are the only state, and the only inputs to equals
         * and hashCode.
         */
        public final int priority;

        public final boolean forced;

        public final boolean defaultSelected;

        /**
         * The keys are 1, 2 and 3 written in base 36 by Util.intToStringMaxRadix, so they match
         * optionKey1 to optionKey3 of the outer class.
         */
        public static final String captionKey1 = Util.intToStringMaxRadix(1);
        public static final String captionKey2 = Util.intToStringMaxRadix(2);
        public static final String captionKey3 = Util.intToStringMaxRadix(3);

        /**
         * Copies the three values through the builder's static getters and keeps no reference to
         * the builder.
         */
        public CaptionSelectionBehavior(TrackSelectionParameters.CaptionSelectionBehavior.Builder builder) {
            priority = TrackSelectionParameters.CaptionSelectionBehavior.Builder.getPriority(builder);
            forced = TrackSelectionParameters.CaptionSelectionBehavior.Builder.getForced(builder);
            defaultSelected = TrackSelectionParameters.CaptionSelectionBehavior.Builder.getDefaultSelected(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Requires the exact class; null or any other type compares unequal.
            if (o == null || TrackSelectionParameters.CaptionSelectionBehavior.class != o.getClass()) {
                return false;
            }
            TrackSelectionParameters.CaptionSelectionBehavior other = (TrackSelectionParameters.CaptionSelectionBehavior) o;
            return (this.priority == other.priority)
                    && (this.forced == other.forced)
                    && (this.defaultSelected == other.defaultSelected);
        }

        @Override
        public int hashCode() {
            int prime = 31;
            // Starts from 31 + priority, then folds in each boolean as 0 or 1. For DEFAULT (0,
            // false, false) the steps give 31, then 961, then 29791.
            int result = 31 + priority;
            result = prime * result + (forced ? 1 : 0);
            result = prime * result + (defaultSelected ? 1 : 0);
            return result;
        }

        /** A builder for {@link TrackSelectionParameters.CaptionSelectionBehavior} instances. */
        public static final class Builder {

            public int priority;
            public boolean forced;
            public boolean defaultSelected;

            /**
             * Creates a builder with default initial values.
             */
            public Builder() {
                // The defaults are all zero or false, and DEFAULT is built from exactly this
                // state.
                priority = 0;
                forced = false;
                defaultSelected = false;
            }

            /** @see TrackSelectionParameters.CaptionSelectionBehavior#priority */
            public static int getPriority(Builder instance) {
                return instance.priority;
            }

            /** @see TrackSelectionParameters.CaptionSelectionBehavior#forced */
            public static boolean getForced(Builder instance) {
                return instance.forced;
            }

            /** @see TrackSelectionParameters.CaptionSelectionBehavior#defaultSelected */
            public static boolean getDefaultSelected(Builder instance) {
                return instance.defaultSelected;
            }


            /**
             * @return A new {@code CaptionSelectionBehavior} instance with the builder's configuration.
             */
            public TrackSelectionParameters.CaptionSelectionBehavior build() {
                // Each call returns a new instance; builders with equal state give instances that
                // are equal under equals.
                return new TrackSelectionParameters.CaptionSelectionBehavior(this);
            }
        }
    }

    /**
     * Built eagerly during class initialization from a no-argument Builder, which reads
     * CaptionSelectionBehavior.DEFAULT. The alias below names this same object.
     */
    public static final TrackSelectionParameters defaultInstance = new Builder().build();
    public static final TrackSelectionParameters defaultInstanceAlias = TrackSelectionParameters.defaultInstance;

    /**
     * No field can be reassigned, and the collection fields hold Guava immutable types.
     */
    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final int maxVideoFrameRate;
    public final int maxVideoBitrate;
    public final int minVideoWidth;
    public final int minVideoHeight;
    public final int minVideoFrameRate;
    public final int minVideoBitrate;
    public final ImmutableList preferredVideoMimeTypes;
    public final int videoRoleFlags;
    public final boolean viewportOrientationMayChange;
    public final int viewportWidth;
    public final int viewportHeight;
    public final ImmutableList preferredAudioLanguages;
    public final int audioRoleFlags;
    public final int maxAudioChannelCount;
    public final ImmutableList preferredAudioMimeTypes;
    public final int maxAudioBitrate;
    public final ImmutableList preferredTextLanguages;
    public final int textRoleFlags;
    public final int disabledTextRoleFlags;
    public final TrackSelectionParameters.CaptionSelectionBehavior captionBehavior;
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;

    public final boolean allowVideoNonSeamlessAdaptiveness;
    public final boolean allowMultipleAdaptiveSelection;

    public final ImmutableMap selectionOverrides;
    public final ImmutableSet disabledTrackTypes;

    /**
     * Lists and captionBehavior are taken by reference because they cannot change. The override
     * map and disabled-type set are copied, so the builder can be modified or reused afterwards.
     */
    public TrackSelectionParameters(TrackSelectionParameters.Builder builder) {
        // Video
        maxVideoWidth = TrackSelectionParameters.Builder.getMaxVideoWidth(builder);
        maxVideoHeight = TrackSelectionParameters.Builder.getMaxVideoHeight(builder);
        maxVideoFrameRate = TrackSelectionParameters.Builder.getMaxVideoFrameRate(builder);
        maxVideoBitrate = TrackSelectionParameters.Builder.getMaxVideoBitrate(builder);
        minVideoWidth = TrackSelectionParameters.Builder.getMinVideoWidth(builder);
        minVideoHeight = TrackSelectionParameters.Builder.getMinVideoHeight(builder);
        minVideoFrameRate = TrackSelectionParameters.Builder.getMinVideoFrameRate(builder);
        minVideoBitrate = TrackSelectionParameters.Builder.getMinVideoBitrate(builder);
        viewportWidth = TrackSelectionParameters.Builder.getViewportWidth(builder);
        viewportHeight = TrackSelectionParameters.Builder.getViewportHeight(builder);
        viewportOrientationMayChange = TrackSelectionParameters.Builder.getViewportOrientationMayChange(builder);
        preferredVideoMimeTypes = TrackSelectionParameters.Builder.getPreferredVideoMimeTypes(builder);
        videoRoleFlags = TrackSelectionParameters.Builder.getVideoRoleFlags(builder);
        // Audio
        preferredAudioLanguages = TrackSelectionParameters.Builder.getPreferredAudioLanguages(builder);
        audioRoleFlags = TrackSelectionParameters.Builder.getAudioRoleFlags(builder);
        maxAudioChannelCount = TrackSelectionParameters.Builder.getMaxAudioChannelCount(builder);
        maxAudioBitrate = TrackSelectionParameters.Builder.getMaxAudioBitrate(builder);
        preferredAudioMimeTypes = TrackSelectionParameters.Builder.getPreferredAudioMimeTypes(builder);
        captionBehavior = TrackSelectionParameters.Builder.getCaptionBehavior(builder);
        // Text
        preferredTextLanguages = TrackSelectionParameters.Builder.getPreferredTextLanguages(builder);
        textRoleFlags = TrackSelectionParameters.Builder.getTextRoleFlags(builder);
        disabledTextRoleFlags = TrackSelectionParameters.Builder.getDisabledTextRoleFlags(builder);
        // General
        forceLowestBitrate = TrackSelectionParameters.Builder.isForceLowestBitrate(builder);
        forceHighestSupportedBitrate = TrackSelectionParameters.Builder.isForceHighestSupportedBitrate(builder);
        allowVideoNonSeamlessAdaptiveness = TrackSelectionParameters.Builder.isAllowVideoNonSeamlessAdaptiveness(builder);
        allowMultipleAdaptiveSelection = TrackSelectionParameters.Builder.isAllowMultipleAdaptiveSelection(builder);
        // Overrides
        selectionOverrides = ImmutableMap.copyOf(TrackSelectionParameters.Builder.getSelectionOverrides(builder));
        disabledTrackTypes = ImmutableSet.copyOf(TrackSelectionParameters.Builder.getDisabledTrackTypes(builder));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass(), so an instance of a subclass never equals a plain
        // TrackSelectionParameters, and the other way round.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionParameters other = (TrackSelectionParameters) obj;
        // Compares the same 28 fields that hashCode mixes in; a field added to one must be added
        // to the other to keep equal objects hashing alike. Lists compare in order, so the same
        // languages in another order are unequal, while the map and set compare regardless of
        // order.
        return this.maxVideoWidth == other.maxVideoWidth
                && this.maxVideoHeight == other.maxVideoHeight
                && this.maxVideoFrameRate == other.maxVideoFrameRate
                && this.maxVideoBitrate == other.maxVideoBitrate
                && this.minVideoWidth == other.minVideoWidth
                && this.minVideoHeight == other.minVideoHeight
                && this.minVideoFrameRate == other.minVideoFrameRate
                && this.minVideoBitrate == other.minVideoBitrate
                && this.viewportOrientationMayChange == other.viewportOrientationMayChange
                && this.viewportWidth == other.viewportWidth
                && this.viewportHeight == other.viewportHeight
                && this.preferredVideoMimeTypes.equals(other.preferredVideoMimeTypes)
                && this.videoRoleFlags == other.videoRoleFlags
                && this.preferredAudioLanguages.equals(other.preferredAudioLanguages)
                && this.audioRoleFlags == other.audioRoleFlags
                && this.maxAudioChannelCount == other.maxAudioChannelCount
                && this.maxAudioBitrate == other.maxAudioBitrate
                && this.preferredAudioMimeTypes.equals(other.preferredAudioMimeTypes)
                && this.captionBehavior.equals(other.captionBehavior)
                && this.preferredTextLanguages.equals(other.preferredTextLanguages)
                && this.textRoleFlags == other.textRoleFlags
                && this.disabledTextRoleFlags == other.disabledTextRoleFlags
                && this.forceLowestBitrate == other.forceLowestBitrate
                && this.forceHighestSupportedBitrate == other.forceHighestSupportedBitrate
                && this.allowVideoNonSeamlessAdaptiveness == other.allowVideoNonSeamlessAdaptiveness
                && this.allowMultipleAdaptiveSelection == other.allowMultipleAdaptiveSelection
                && this.selectionOverrides.equals(other.selectionOverrides)
                && this.disabledTrackTypes.equals(other.disabledTrackTypes);
    }

    @Override
    public int hashCode() {
        // Folds each field with multiplier 31 in the same order as equals. Int overflow wraps
        // silently and is triggered at once by the defaults: 31 * 1 + Integer.MAX_VALUE already
        // wraps to -2147483618. Wrapping is defined behavior in Java and does not break
        // consistency with equals.
        int prime = 31;
        int result = 1;
        result = prime * result + maxVideoWidth;
        result = prime * result + maxVideoHeight;
        result = prime * result + maxVideoFrameRate;
        result = prime * result + maxVideoBitrate;
        result = prime * result + minVideoWidth;
        result = prime * result + minVideoHeight;
        result = prime * result + minVideoFrameRate;
        result = prime * result + minVideoBitrate;
        result = prime * result + (viewportOrientationMayChange ? 1 : 0);
        result = prime * result + viewportWidth;
        result = prime * result + viewportHeight;
        result = prime * result + preferredVideoMimeTypes.hashCode();
        result = prime * result + videoRoleFlags;
        result = prime * result + preferredAudioLanguages.hashCode();
        result = prime * result + audioRoleFlags;
        result = prime * result + maxAudioChannelCount;
        result = prime * result + maxAudioBitrate;
        result = prime * result + preferredAudioMimeTypes.hashCode();
        result = prime * result + captionBehavior.hashCode();
        result = prime * result + preferredTextLanguages.hashCode();
        result = prime * result + textRoleFlags;
        result = prime * result + disabledTextRoleFlags;
        result = prime * result + (forceLowestBitrate ? 1 : 0);
        result = prime * result + (forceHighestSupportedBitrate ? 1 : 0);
        result = prime * result + (allowVideoNonSeamlessAdaptiveness ? 1 : 0);
        result = prime * result + (allowMultipleAdaptiveSelection ? 1 : 0);
        result = prime * result + selectionOverrides.hashCode();
        result = prime * result + disabledTrackTypes.hashCode();
        return result;
    }


    /**
     * Each key is its index written in base 36 by Util.intToStringMaxRadix. optionKey1 to
     * optionKey9 are the digits 1 to 9, optionKey10 is "a", and optionKey31 is "v".
     */
    public static final String optionKey1 = Util.intToStringMaxRadix(1);
    public static final String optionKey2 = Util.intToStringMaxRadix(2);
    public static final String optionKey3 = Util.intToStringMaxRadix(3);
    public static final String optionKey4 = Util.intToStringMaxRadix(4);
    public static final String optionKey5 = Util.intToStringMaxRadix(5);
    public static final String optionKey6 = Util.intToStringMaxRadix(6);
    public static final String optionKey7 = Util.intToStringMaxRadix(7);
    public static final String optionKey8 = Util.intToStringMaxRadix(8);
    public static final String optionKey9 = Util.intToStringMaxRadix(9);
    public static final String optionKey10 = Util.intToStringMaxRadix(10);
    public static final String optionKey11 = Util.intToStringMaxRadix(11);
    public static final String optionKey12 = Util.intToStringMaxRadix(12);
    public static final String optionKey13 = Util.intToStringMaxRadix(13);
    public static final String optionKey14 = Util.intToStringMaxRadix(14);
    public static final String optionKey15 = Util.intToStringMaxRadix(15);
    public static final String optionKey16 = Util.intToStringMaxRadix(16);
    public static final String optionKey17 = Util.intToStringMaxRadix(17);
    public static final String optionKey18 = Util.intToStringMaxRadix(18);
    public static final String optionKey19 = Util.intToStringMaxRadix(19);
    public static final String optionKey20 = Util.intToStringMaxRadix(20);
    public static final String optionKey21 = Util.intToStringMaxRadix(21);
    public static final String optionKey22 = Util.intToStringMaxRadix(22);
    public static final String optionKey23 = Util.intToStringMaxRadix(23);
    public static final String optionKey24 = Util.intToStringMaxRadix(24);
    public static final String optionKey25 = Util.intToStringMaxRadix(25);
    public static final String optionKey26 = Util.intToStringMaxRadix(26);
    public static final String optionKey27 = Util.intToStringMaxRadix(27);
    public static final String optionKey28 = Util.intToStringMaxRadix(28);
    public static final String optionKey29 = Util.intToStringMaxRadix(29);
    public static final String optionKey30 = Util.intToStringMaxRadix(30);
    public static final String optionKey31 = Util.intToStringMaxRadix(31);
}
