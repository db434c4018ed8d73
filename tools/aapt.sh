#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes, and
# runs Debian's aapt over src/main/res and the AARs' res: R.java for the app and each library
# package (target/generated-sources/r) and the resource package Robolectric reads
# (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
mkdir -p "$gen" target/classes
res=(); pkgs=()
for aar in target/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    # aapt v1 reads an id only as <item type="id">, and rejects the forward ids of material's
    # time-picker layouts, which the app does not use.
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    rm -f "$d"/res/layout*/material_clock* "$d"/res/layout*/material_timepicker* \
      "$d"/res/layout*/material_radial* "$d"/res/layout*/material_textinput_timepicker* \
      "$d"/res/layout*/material_chip_input_combo*
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
