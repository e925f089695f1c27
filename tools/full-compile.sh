#!/bin/bash
# Full compile: javac over every source file of src/main/java and stubs/java, the pom's excludes ignored,
# against the build's class path and R classes made from src/main/res. Prints each file's errors and
# their count, then the total; always exits 0 (a report, not a gate). Safe to run beside other builds:
# it works in a folder of its own under target/.
#   bash tools/full-compile.sh            errors per file, then the counts
#   bash tools/full-compile.sh PATTERN    only the files whose path matches PATTERN (grep -E)
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B -ntp -q initialize >/dev/null || { echo "mvn initialize failed"; exit 0; }
work=$(mktemp -d "$PWD/target/full-compile.XXXXXX")
trap 'rm -rf "$work"' EXIT
allR=$(ls -1 "$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"*.jar | head -1)
java tools/AndroidResources.java --main-aars target/android/main-aars.txt --test-aars /dev/null \
  --work "$work/android" --classes "$work/aar-classes" --test-classes "$work/test-classes" --gen "$work/r" \
  --manifest src/main/AndroidManifest.xml --res src/main/res --assets src/main/assets \
  --framework /usr/share/android-framework-res/framework-res.apk --android-jar "$allR" \
  --max-api 29 --allow-missing-r true --extra-r-packages africa.roam.image:africa.roam.list > "$work/resources.log" 2>&1 \
  || { echo "resource step failed:"; tail -30 "$work/resources.log"; exit 0; }
find src/main/java stubs/java "$work/r" -name '*.java' > "$work/sources.txt" 2>/dev/null
javac -proc:none --release 17 -encoding UTF-8 -Xmaxerrs 100000 -nowarn -d "$work/out" \
  -cp "$(cat target/android/main-jars.txt):$work/aar-classes" @"$work/sources.txt" > "$work/javac.log" 2>&1
grep -E '^[^ ].*\.java:[0-9]+: error:' "$work/javac.log" | sed "s#^$PWD/##" > "$work/errors.txt"
if [ -n "$1" ]; then
  grep -E "^[^:]*($1)" "$work/errors.txt" > "$work/sel.txt"; mv "$work/sel.txt" "$work/errors.txt"
fi
cat "$work/errors.txt"
echo "--- errors per file"
cut -d: -f1 "$work/errors.txt" | sort | uniq -c | sort -rn
echo "--- $(wc -l < "$work/errors.txt") errors in $(cut -d: -f1 "$work/errors.txt" | sort -u | wc -l) files"
exit 0
