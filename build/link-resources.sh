#!/usr/bin/env bash
# Run by mvn (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes on the class paths (androidx.test's on the test class path only), links the
# app's resources with every AAR's by Debian's aapt, writes R.java for the app and each library
# package, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
T=${LINK_OUT:-$root/target}
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" src/main/assets
res=()
pkgs=()
for aar in "$root"/target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  dest=$T/classes
  [[ $name == androidx.test.* ]] && dest=$T/test-classes
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
  # AndroidX AARs (classes that immersionbar needs) clash with the support library's resources: classes only.
  [[ $name == androidx.* ]] && continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  $( [ -d src/main/res ] && echo "-S src/main/res" ) "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.norsavia.customer
PROPS
