#!/usr/bin/env bash
# Makes <assets dir>/KJV.zip (default target/assets), the built-in KJV that AssetBibleSource reads,
# from the text of Debian's bible-kjv package (the `bible` command). The archive holds:
#   books.json             [{"name": "Genesis", "abbreviation": "Ge"}, ...], the 66 books in order
#   <book>-<chapter>.json  ["verse 1", "verse 2", ...], book and chapter counted from 1
# Book names come from the chapter headings `bible` prints, abbreviations from its verse references.
set -euo pipefail
assets=${1:-target/assets}
command -v bible > /dev/null || { echo "kjv.sh: the bible command is missing (apt-get install bible-kjv)" >&2; exit 1; }
mkdir -p "$assets"
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
# One line per verse: "<abbreviation><chapter>:<verse> <text>".
bible -f -l100000 'Gen1:1-Rev22:21' > "$tmp/verses.txt"
# Chapter headings "<book name> <chapter>" between verse lines that start with a space.
bible -l100000 'Gen1:1-Rev22:21' | grep -v '^ ' | grep -v '^$' > "$tmp/headings.txt"
python3 - "$tmp" "$assets/KJV.zip" <<'PY'
import json, re, sys, zipfile

tmp, archive = sys.argv[1], sys.argv[2]
names = []
for line in open(f"{tmp}/headings.txt", encoding="utf-8"):
    name = re.match(r"^(.*) (\d+)$", line.rstrip("\n")).group(1)
    if not names or names[-1] != name:
        names.append(name)

abbreviations, chapters = [], {}
for line in open(f"{tmp}/verses.txt", encoding="utf-8"):
    abbreviation, chapter, verse, text = re.match(r"^([1-3]?[A-Za-z]+)(\d+):(\d+) (.*)$", line.rstrip("\n")).groups()
    if not abbreviations or abbreviations[-1] != abbreviation:
        abbreviations.append(abbreviation)
    verses = chapters.setdefault((len(abbreviations), int(chapter)), [])
    if int(verse) != len(verses) + 1:
        sys.exit(f"kjv.sh: {abbreviation}{chapter}:{verse} is out of order")
    verses.append(text)

if len(names) != 66 or len(abbreviations) != 66:
    sys.exit(f"kjv.sh: found {len(names)} book names and {len(abbreviations)} abbreviations, not 66")

books = [{"name": n, "abbreviation": a} for n, a in zip(names, abbreviations)]
with zipfile.ZipFile(archive, "w", zipfile.ZIP_DEFLATED) as out:
    out.writestr("books.json", json.dumps(books, ensure_ascii=False))
    for (book, chapter), verses in chapters.items():
        out.writestr(f"{book}-{chapter}.json", json.dumps(verses, ensure_ascii=False))
print(f"kjv.sh: {archive}: {len(chapters)} chapters, {sum(map(len, chapters.values()))} verses")
PY
