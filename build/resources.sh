#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven resolved, puts their classes on the
# class path (target/classes for the app's libraries, target/test-classes for test-only ones), links the app's
# and the libraries' resources with Debian's aapt into target/app.ap_, writes R.java for every package, and
# tells Robolectric where the resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/aar-res" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_args=()
packages=()
for aar in "$T"/aars/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  if [ -e "$T/aars/main/$name.aar" ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ "$dest" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out="$T/aar-res/$name"
    if [ ! -d "$out" ]; then
      cp -r "$dir/res" "$out"
      # this aapt predates <id name=".."/> in values files, a format on a framework attribute and android:lStar
      find "$out" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
      { grep -rl 'android:lStar' "$out" || true; } | xargs -r sed -i -E '/android:lStar/d'
    fi
    res_args+=(-S "$out")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# this aapt's framework (API 29) predates foregroundServiceType="specialUse" (API 34): aapt links a copy without it
mkdir -p "$T/aapt-manifest"
sed -E 's#android:foregroundServiceType="specialUse"##' src/main/AndroidManifest.xml > "$T/aapt-manifest/AndroidManifest.xml"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --no-crunch --auto-add-overlay \
  -J "$T/generated-sources/r" -M "$T/aapt-manifest/AndroidManifest.xml" -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --custom-package unnamed ${extra:+--extra-packages "$extra"} \
  -I "$FRAMEWORK" -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=unnamed
PROPS
