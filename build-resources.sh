#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks each AAR that Maven copied to target/aars, puts each unpacked AAR's classes on the class path (target/classes),
# links src/main/res with every AAR's res into target/resources.ap_ with Debian's aapt, generates R for
# the library packages, and writes Robolectric's test_config.properties for binary resources.
# com.calrenor.realrewards, androidx.cardview and me.ph7.tictacgame keep their checked-in R.
set -euo pipefail
cd "$(dirname "$0")"
top=$(pwd) out=$(pwd)/target
gen=$out/generated-sources/aapt
mkdir -p "$out/classes" "$gen" "$out/assets" "$out/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$out"/aars/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
  [ -d "$d/res" ] || continue
  # aapt 1 reads <item type="id" name="x"/>, not <id name="x"/>
  { grep -rlZ '<id name=' "$d/res" || true; } | xargs -0r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
  res+=(-S "$d/res")
done
custom=${pkgs[0]}
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" -J "$gen" \
  --custom-package "$custom" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_custom_package=com.calrenor.realrewards
PROPS
