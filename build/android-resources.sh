#!/usr/bin/env bash
# Maven puts no AAR on a class path and has no aapt step. This unpacks each AAR that
# copy-dependencies left in target/aar, puts its classes in target/classes, and links the app's
# resources with the AARs' into target/resources.ap_ (read by Robolectric) and R.java: the app's R,
# com.bytedance.android.libui.R and each AAR package's own R.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar-unpacked
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
res=()
packages=com.bytedance.android.libui
for aar in target/aar/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qo "$jar" -d target/classes
    fi
  done
  if [ -d "$dir/res" ]; then
    # aapt1 knows no format="..." on android: attrs, nor the <id name=".."/> shorthand.
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' \
      -e 's/(<attr) format="[^"]*" (name="android:)/\1 \2/g' \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
rm -rf target/classes/META-INF/MANIFEST.MF target/classes/META-INF/versions target/classes/module-info.class
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  -J target/generated-sources/r --extra-packages "$packages" -F target/resources.ap_
