#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies
# has copied every AAR (all scopes, transitive) into target/aar-files/.
#  - unpacks each AAR to target/aars/<name>/ and puts each AAR's classes.jar (and libs/*.jar) classes into target/classes
#  - runs aapt v1 once over app res + every AAR res -> R.java (app + library packages) and resources.ap_
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build dir}
AARS=$OUT/aars; GEN=$OUT/generated-sources/r; CLASSES=$OUT/classes; ASSETS=$OUT/merged-assets
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$ASSETS" "$AARS"; mkdir -p "$AARS" "$GEN" "$CLASSES" "$ASSETS" "$OUT/test-classes/com/android/tools"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"

for f in "$OUT"/aar-files/*.aar; do n=$(basename "$f" .aar); unzip -qo "$f" -d "$AARS/$n"; done

res_args=(-S "$BASE/src/main/res"); pkgs=()
for aar in "$AARS"/*/; do
  aar=${aar%/}
  for j in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"
  done
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
  if [ -d "$aar/assets" ]; then cp -rn "$aar/assets/." "$ASSETS/" || true; fi   # app assets win
  # a library needs its own R class when it references resources (non-empty R.txt)
  if [ -s "$aar/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.bravirio.simpatiapp' | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$ASSETS" \
  -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_" --extra-packages "$extra"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=com.bravirio.simpatiapp
PROPS
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs, R packages: $extra"
