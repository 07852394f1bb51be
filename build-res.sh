#!/usr/bin/env bash
# build-res.sh BASEDIR TARGETDIR
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to target/aar-files/.
#  - merges every AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs -> target/test-classes)
#  - runs Debian's aapt (aapt1) over app res + every AAR res: R.java for app + library packages, resource APK
#  - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1
T=$2
FW=/usr/share/android-framework-res/framework-res.apk
FONT=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf
APP_PKG=com.earnmoney.cashmoney.videostatus.earncash.earnspin

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ] || [ ! -f "$FONT" ]; then
  echo "[build-res] installing aapt, android-framework-res and fonts-dejavu-core (needs root)"
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res fonts-dejavu-core
fi

CLS=$T/classes
TCLS=$T/test-classes
GEN=$T/generated-sources/r
APK=$T/resources.ap_
mkdir -p "$CLS" "$TCLS" "$GEN"

merge_classes() { # aar-dir dest
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
  return 0
}

# unzip each copied AAR into target/aars/<name>/
rm -rf "$T/aars" "$T/aars-test" && mkdir -p "$T/aars" "$T/aars-test"
for f in "$T"/aar-files/main/*.aar; do
  unzip -qo "$f" -d "$T/aars/$(basename "$f" .aar)"
done

RES_ARGS=()
PKGS=()
for d in "$T"/aars/*/; do
  d=${d%/}
  merge_classes "$d" "$CLS"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  # library needs an R class if its R.txt is non-empty
  if [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    PKGS+=("$pkg")
  fi
done

# AARs that only the tests need (e.g. androidx.test:monitor pulled in by Robolectric)
for f in "$T"/aar-files/test/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -d "$T/aars/$n" ]; then
    unzip -qo "$f" -d "$T/aars-test/$n"
    merge_classes "$T/aars-test/$n" "$TCLS"
  fi
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
echo "[build-res] $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs; extra R packages: $EXTRA"

rm -rf "$GEN" && mkdir -p "$GEN"
# assets: the app's own, plus its two fonts as copies of a font this machine has
rm -rf "$T/assets" && mkdir -p "$T/assets/fonts"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"
cp "$FONT" "$T/assets/Cabin.ttf" && cp "$FONT" "$T/assets/fonts/referal_font.ttf"
ASSETS=(-A "$T/assets")
# first -S wins: app res overrides library res; --auto-add-overlay lets libraries add new resources
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$APK"

mkdir -p "$TCLS/com/android/tools"
cat > "$TCLS/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "[build-res] wrote $APK and test_config.properties"
