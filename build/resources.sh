#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources). Unpacks each AAR that Maven copied
# to $2 (Maven puts no AAR on a class path): its classes.jar and libs/ go into target/classes, its res/
# to aapt. Debian's aapt then compiles the app's res/ over the AARs' res/, writes the R classes of the
# app, of the packages named in $6 and of every AAR, and the packaged resources that Robolectric
# loads, named in test_config.properties.
set -euo pipefail
base=$1 aars=$2 rdir=$3 target=$4 framework=$5 extra=$6
args=(-S "$base/src/main/res")
mkdir -p "$target/classes"
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  d="${aar%.aar}"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
  fi
  # the old support library's res/ repeats androidx core's under the same names: androidx's stand
  case "$d" in */com.android.support.*) ;; *) if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ -n "$pkg" ]; then extra="$extra:$pkg"; fi
done
# the app's assets (fonts that the code loads by file name)
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" -J "$rdir" --extra-packages "$extra" -F "$target/resources.ap_"
# the project ships its own Manifest class (com.dranolio.nutrition.Manifest)
find "$rdir" -name Manifest.java -delete
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dranolio.nutrition
PROPS
