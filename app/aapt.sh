#!/bin/bash
# Compiles the app's res/ and every unpacked library's res/ into target/resources.ap_ (loaded by
# Robolectric) and writes R.java for the app package and for each library package. The libraries'
# R fields are not constant (their code reads its own R); the app's are, as its switch cases need.
set -e
AARS=../libs/target/aar
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
RES=(-S ../src/main/res)
PKGS=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] || continue
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
AAPT=(aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" -A ../src/main/assets)
"${AAPT[@]}" --non-constant-id -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F target/resources.ap_
"${AAPT[@]}" -J target/generated-sources/r
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_merged_assets=$PWD/../src/main/assets
P
