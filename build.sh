#!/bin/bash
# Builds the app with Capacitor, links its resources with aapt2 and starts MainActivity under Robolectric.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
mkdir -p target/classes
R= P=
for a in target/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o target/cap.zip
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay $R \
  -R target/cap.zip -R target/res.zip -A src/main/assets -A $C/assets -o target/app.apk --java target/gen \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
CP=target/classes:src/test/resources:$(echo target/lib/*.jar | tr ' ' :)
javac -nowarn -d target/classes -cp $CP $(find src $C/java target/gen -name '*.java')
java -cp $CP org.junit.runner.JUnitCore com.galdetro.app.MainActivityTest
