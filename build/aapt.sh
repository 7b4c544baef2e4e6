#!/bin/bash
# Joins the AARs that Maven copied to target/aar into the build: their classes into target/classes,
# their resources with the app's through Debian's aapt into R.java and a resource apk for Robolectric.
set -e
t=$PWD/target
res=(-S src/main/res)
pkgs=
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for f in $t/aar/*.aar; do
  d=${f%.aar}
  rm -rf $d && mkdir $d && (cd $d && jar xf $f)
  if [ -f $d/classes.jar ]; then (cd $t/classes && jar xf $d/classes.jar); fi
  if [ -d $d/res ]; then res+=(-S $d/res); fi
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} \
  -J $t/generated-sources/r -F $t/res.apk
echo android_resource_apk=$t/res.apk > $t/test-classes/com/android/tools/test_config.properties
